/*
 * Fluent builder that gathers an application, an options object and a callback, plus sets of keys
 * to include and exclude. The setters are synchronized and return this, so calls can be chained.
 */
package app.setup;

import Bb.h_2;

import android.app.Application;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import u.O_2;

public class ConfigBuilder {

    public Application application;
    public h_2.e_2 options;
    public h_2.f_2 callback;
    /**
     * Both key sets start empty, so they are never null even if no setter is called.
     */
    public Set<String> includeKeys = new HashSet<>();
    public Set<String> excludeKeys = new HashSet<>();

    public ConfigBuilder(Application application , h_2.e_2 options ){
        this.application = application;
        this.options = options;
    }
    public synchronized ConfigBuilder setIncludeKeys(@O_2 List<String> includeList
                                                    ) {
        // Replaces the set with a new copy, dropping duplicates; a null list throws
        // NullPointerException from the HashSet constructor.
        includeKeys = new HashSet<>(includeList);
        return this;
    }
    public synchronized ConfigBuilder setExcludeKeys(@O_2 List<String> excludeList
                                                    ) {
        // Same replace-and-copy rule as for the include keys; later changes to the passed list do
        // not affect this set.
        this.excludeKeys = new HashSet<>(excludeList);
        return this;
    }
    public synchronized ConfigBuilder setCallback(h_2.f_2 callback) {
        this.callback = callback;
        return this;
    }

}
