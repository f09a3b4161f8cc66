package com.Zenvatix.Toast.value;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the host's component registry: the host puts its components in; 6 is its own
// account, an X._2Wq.
public class Base {
    public static final Map<Integer, Object> components = new HashMap<>();

    public static Object A00(int index) {
        return components.get(index);
    }
}
