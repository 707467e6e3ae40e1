/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prilenor.one.utils;

class ThreadCache$1 {}
