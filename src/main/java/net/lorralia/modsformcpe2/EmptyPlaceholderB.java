/*
 * Declares an empty package-private class with no members.
 */
package net.lorralia.modsformcpe2;

class EmptyPlaceholderB {
}
