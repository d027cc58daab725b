/*
 * Reads every nested class of R by reflection and checks that each ID has package byte 0x7f, that
 * each class uses one type byte, that no ID repeats anywhere and that no two classes share a type
 * byte.
 */
package com.lorlavia.production10603;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/**
 * 按 Android 资源 ID 的规则检查 R 表：包字节 0x7f，每类一个类型字节，ID 不重复
 */
public class RTest {
    @Test
    public void idsFollowAndroidResourceIdRules() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(8, types.length);
        for (Class<?> type : types) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Bits 16–23 hold the type, so 0x7f0b001c gives 0x0b.
                int idType = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field fixes this class's type byte, and every later field must match
                // it.
                if (typeByte == null) typeByte = idType;
                assertEquals(name + " type byte", (int) typeByte, idType);
                assertTrue(name + " repeats an id", seen.add(id));
            }
            // put returns the previous owner, so a non-null value means two classes share this
            // type byte.
            String owner = typeOwners.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + owner, owner == null);
        }
        // Pins one known ID exactly, on top of the structural checks.
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
