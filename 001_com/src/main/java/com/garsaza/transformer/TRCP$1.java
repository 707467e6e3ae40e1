/*
 * An empty package-private class with no fields, constructors or methods.
 */
package com.garsaza.transformer;

class TRCP$1 {
}
