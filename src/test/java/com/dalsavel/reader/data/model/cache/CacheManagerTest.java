/*
 * Saves values through GeneralCache and reads them back through a new GeneralCache on the same
 * context with its own Gson, checking what survives between managers. An object saved without a
 * key is stored under its class name, and OtherCache does not see GeneralCache's entries. Saving
 * an empty list under a key leaves the list already stored there in place.
 */
package com.dalsavel.reader.data.model.cache;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    /**
     * Static nested, so Gson can build it without an enclosing instance.
     */
    public static class Setting {
        String name;
        int size;
    }

    @Test
    public void objectsAreKeptUnderTheirClassNameAndSeenByANewManager() {
        Context context = RuntimeEnvironment.getApplication();
        Setting setting = new Setting();
        setting.name = "night";
        setting.size = 18;
        new GeneralCache(context, new Gson()).saveData(setting);

        GeneralCache again = new GeneralCache(context, new Gson());
        Setting read = again.getData(Setting.class);
        assertEquals("night", read.name);
        assertEquals(18, read.size);
        // The only entry in this run's fresh preferences is keyed by the class's full name, so the
        // first key of the map is that name.
        assertEquals(setting.getClass().getName(),
                again.getSharedPreferences().getAll().keySet().iterator().next());
        assertNull(new OtherCache(context, new Gson()).getData(Setting.class));
    }

    @Test
    public void anEmptyListLeavesTheStoredListInPlace() {
        GeneralCache cache = new GeneralCache(RuntimeEnvironment.getApplication(), new Gson());
        cache.saveData("books", Arrays.asList("a", "b"));
        cache.saveData("books", Arrays.<String>asList());
        // The List class and the String element class are passed together so the stored JSON comes
        // back as a list of strings.
        List<String> books = cache.getData("books", List.class, String.class);
        assertEquals(Arrays.asList("a", "b"), books);
    }
}
