/*
 * Checks the resource constants by reflection. The first test requires the ids of each class to
 * share their upper 16 bits, have 0x7f as top byte, not repeat, and use a type byte no other class
 * uses. The second ties each styleable index constant to its array and its R.attr id.
 */
package com.brivirix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest
{
  private static final Class<?>[] ID_CLASSES = { R.anim.class, R.attr.class, R.color.class, R.dimen.class,
      R.drawable.class, R.id.class, R.layout.class, R.raw.class, R.string.class, R.style.class };

  @Test
  public void idsCarryPackageAndOneTypeByteOfTheirClassAndRepeatNone() throws Exception
  {
    // Maps each type byte to the class that claimed it.
    Map<Integer, String> classOfType = new HashMap<Integer, String>();
    for (Class<?> type : ID_CLASSES)
    {
      Integer prefix = null;
      Set<Integer> ids = new HashSet<Integer>();
      for (Field field : type.getFields())
      {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        if (prefix == null)
        {
          // The first field fixes the expected upper 16 bits, e.g. 0x7f030001 >>> 16 = 0x7f03.
          prefix = id >>> 16;
        }
        assertEquals(name + " has another package or type byte", prefix.intValue(), id >>> 16);
        assertEquals(name + " is not in package 0x7f", 0x7f, id >>> 24);
        assertTrue(name + " repeats an id of its class", ids.add(id));
      }
      // A class without public fields leaves prefix null and fails here.
      assertNotNull(type.getSimpleName() + " has no id", prefix);
      // put returns the earlier class name, so non-null means a shared type byte.
      assertNull(type.getSimpleName() + " shares its type byte", classOfType.put(prefix & 0xff, type.getSimpleName()));
    }
  }

  @Test
  public void styleableIndicesPointAtTheirAttrsAndCoverEachArray() throws Exception
  {
    Map<String, Integer> indicesOf = new HashMap<String, Integer>();
    for (Field field : R.styleable.class.getFields())
    {
      if (field.getType() == int[].class)
      {
        indicesOf.put(field.getName(), 0);
      }
    }
    for (Field field : R.styleable.class.getFields())
    {
      if (field.getType() != int.class)
      {
        continue;
      }
      String array = null;
      for (String candidate : indicesOf.keySet())
      {
        // The longest matching array name wins: with arrays A and A_B, field A_B_c belongs to A_B.
        if (field.getName().startsWith(candidate + "_") && (array == null || candidate.length() > array.length()))
        {
          array = candidate;
        }
      }
      assertNotNull(field.getName() + " names no array", array);
      int[] attrs = (int[]) R.styleable.class.getField(array).get(null);
      assertNotNull(array + " is null", attrs);
      int index = field.getInt(null);
      assertTrue(field.getName() + " is out of bounds", index >= 0 && index < attrs.length);
      // The rest of the name must be an R.attr field; otherwise getField throws
      // NoSuchFieldException.
      String attr = field.getName().substring(array.length() + 1);
      assertEquals(field.getName() + " does not point at R.attr." + attr, R.attr.class.getField(attr).getInt(null), attrs[index]);
      indicesOf.put(array, indicesOf.get(array) + 1);
    }
    // Each array's length must equal the number of index constants counted for it.
    for (Map.Entry<String, Integer> entry : indicesOf.entrySet())
    {
      int[] attrs = (int[]) R.styleable.class.getField(entry.getKey()).get(null);
      assertEquals(entry.getKey() + " has another length than its index constants", entry.getValue().intValue(), attrs.length);
    }
  }
}
