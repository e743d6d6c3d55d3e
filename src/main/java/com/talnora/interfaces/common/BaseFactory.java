package com.talnora.interfaces.common;

public class BaseFactory {

    /**
     * Makes an instance of the named class with its public no-arg constructor, or returns null
     * when that fails.
     */
    protected Object invoke(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
