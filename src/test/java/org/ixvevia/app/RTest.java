/*
 * Reflects over each nested class of R and checks that its public int ids share one upper 16 bits,
 * that the top byte of those bits is 0x7f and no other class uses them, and that no id repeats
 * within the class.
 */
package org.ixvevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHoldsDistinctIdsUnderItsOwnPackageAndType() throws Exception {
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getFields();
      assertTrue(type.getSimpleName() + " has no ids", fields.length > 0);
      // The first field fixes the class's upper bits: for example, 0x7f020001 >>> 16 is 0x7f02,
      // and 0x7f02 >>> 8 is 0x7f.
      int upper = fields[0].getInt(null) >>> 16;
      assertEquals(type.getSimpleName() + " is not in package 0x7f", 0x7f, upper >>> 8);
      assertTrue(type.getSimpleName() + " shares its type with another class", types.add(upper));
      Set<Integer> ids = new HashSet<>();
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "." + field.getName() + " has another type", upper, id >>> 16);
        assertTrue(type.getSimpleName() + "." + field.getName() + " repeats an id", ids.add(id));
      }
    }
    // Seven distinct upper values means exactly seven nested classes passed.
    assertEquals(7, types.size());
  }
}
