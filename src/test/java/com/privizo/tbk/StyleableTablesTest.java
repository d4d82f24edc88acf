/*
 * For three styleable tables, checks that the id array is strictly ascending and that each
 * Table_attr constant is an in-range index whose entry is that attribute's id. It also checks that
 * exactly one constant names each position. Attributes prefixed android_ take their expected id
 * from a fixed map; all others are read from R.attr by reflection.
 */
package com.privizo.tbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;

public class StyleableTablesTest {

    /**
     * Keys drop the android_ prefix; a name missing here makes get return null, and unboxing it
     * into an int throws NullPointerException.
     */
    private static final Map<String, Integer> FRAMEWORK_ATTRS = Map.of(
            "fadingEdgeLength", 16842976, "divider", 16843049, "requiresFadingEdge", 16843685);

    @Test
    public void tablesAreAscendingAndEachIndexNamesItsAttribute() throws ReflectiveOperationException {
        for (String table : new String[] {"HorizontalListView", "SwipeListView", "SwipeListView2"}) {
            int[] ids = (int[]) R.styleable.class.getField(table).get(null);
            for (int i = 1; i < ids.length; i++) {
                assertTrue(table + " is out of order at " + i, ids[i - 1] < ids[i]);
            }
            int[] constantsAt = new int[ids.length];
            for (Field field : R.styleable.class.getFields()) {
                // The trailing underscore keeps SwipeListView from picking up SwipeListView2
                // fields.
                if (!field.getName().startsWith(table + "_")) {
                    continue;
                }
                // For example, SwipeListView_android_divider gives android_divider, which is
                // looked up as divider.
                String attr = field.getName().substring(table.length() + 1);
                int expected = attr.startsWith("android_")
                        ? FRAMEWORK_ATTRS.get(attr.substring("android_".length()))
                        : R.attr.class.getField(attr).getInt(null);
                int index = field.getInt(null);
                assertTrue(field.getName() + " is past the table's end", index >= 0 && index < ids.length);
                assertEquals(field.getName(), expected, ids[index]);
                // Counts the constants per position so gaps and duplicates show up below.
                constantsAt[index]++;
            }
            for (int i = 0; i < ids.length; i++) {
                // A count of zero means an unnamed position, and two means repeated constants.
                assertEquals(table + " constants for position " + i, 1, constantsAt[i]);
            }
        }
    }
}
