/*
 * Checks every generated resource id in the listed R classes together: no two fields may share an
 * id, each id's top byte must be 0x7f, and every type keeps one byte in bits 16–23 that no other
 * type uses, so 0x7f020005 has type byte 0x02.
 */
package com.privizo.tbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ResourceIdsTest {

    /**
     * R.styleable is left out, since its fields hold int arrays or table indexes rather than ids.
     */
    private static final Class<?>[] TYPES = {
        R.anim.class, R.attr.class, R.color.class, R.dimen.class, R.drawable.class,
        R.id.class, R.layout.class, R.raw.class, R.string.class, R.style.class
    };

    @Test
    public void eachIdIsUniqueAndInItsTypesBlock() throws IllegalAccessException {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : TYPES) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // put returns the earlier owner, so a non-null result means two fields share this
                // id.
                assertNull(name + " repeats an id", owners.put(id, name));
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the type's byte, and every later field must match it.
                    typeByte = (id >>> 16) & 0xff;
                    // Registering the byte fails if an earlier type already claimed it.
                    assertNull(name + " shares its type byte", typeBytes.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " stands outside its type's block", (int) typeByte, (id >>> 16) & 0xff);
            }
        }
    }
}
