/*
 * Declares an empty package-private class with no members.
 */
package com.garsaza.transformer;

class SQRSubservices {
}
