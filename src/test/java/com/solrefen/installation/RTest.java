/*
 * Uses reflection to check the generated R class: resource ids are unique, each type owns one
 * prefix, and every styleable index constant selects the slot holding its matching attr id.
 */
package com.solrefen.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreDistinctAndEachTypeHasItsOwnPrefix() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> prefixes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields are array indexes and int arrays rather than ids, so they are left
            // out here.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> typePrefixes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Set.add returns false on a repeat, so an id reused anywhere across the types
                // fails here.
                assertTrue("duplicate id " + type.getSimpleName() + "." + field.getName(), ids.add(id));
                // The top 16 bits form the prefix; for example, 0x7f0c0022 >>> 16 gives 0x7f0c.
                typePrefixes.add(id >>> 16);
            }
            assertEquals(type.getSimpleName() + " prefixes " + typePrefixes, 1, typePrefixes.size());
            int prefix = typePrefixes.iterator().next();
            // Shifting the prefix right by 8 leaves its high byte, which must be 0x7f for every
            // type.
            assertEquals(type.getSimpleName(), 0x7f, prefix >>> 8);
            // Prefixes are collected across all types, so no two types may share one.
            assertTrue(type.getSimpleName() + " shares its prefix", prefixes.add(prefix));
        }
        assertEquals(0x7f0c0022, R.layout.main_window);
    }

    @Test
    public void styleableIndexesPickTheirAttrsAndCoverAscendingArrays() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        arrays.put("LatinKey", R.styleable.LatinKey);
        arrays.put("LatinKeyboardBaseView", R.styleable.LatinKeyboardBaseView);
        Map<String, boolean[]> covered = new HashMap<>();
        for (Map.Entry<String, int[]> array : arrays.entrySet()) {
            covered.put(array.getKey(), new boolean[array.getValue().length]);
        }
        for (Field field : R.styleable.class.getDeclaredFields()) {
            // This skips the int[] arrays, so only the Array_attr index constants remain.
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // The name is split at the first underscore, so array names can't contain one but attr
            // names may.
            String arrayName = name.substring(0, name.indexOf('_'));
            String attrName = name.substring(name.indexOf('_') + 1);
            int index = field.getInt(null);
            boolean[] slots = covered.get(arrayName);
            assertTrue(name + " covers a slot twice", !slots[index]);
            slots[index] = true;
            // getField throws if there is no R.attr field with that suffix.
            assertEquals(name, R.attr.class.getField(attrName).getInt(null), arrays.get(arrayName)[index]);
        }
        for (Map.Entry<String, int[]> array : arrays.entrySet()) {
            int[] attrs = array.getValue();
            for (int i = 0; i < attrs.length; i++) {
                assertTrue(array.getKey() + " slot " + i + " has no index", covered.get(array.getKey())[i]);
                // Requiring strictly ascending ids also rules out a repeated attr within an array.
                assertTrue(array.getKey() + " not ascending at " + i, i == 0 || attrs[i - 1] < attrs[i]);
            }
        }
        assertEquals(14, R.styleable.LatinKey.length);
        assertEquals(228, R.styleable.LatinKeyboardBaseView.length);
    }
}
