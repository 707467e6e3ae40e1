package com.garsaza.transformer;

/**
 * An abstract class that defines the structure of a Fetch.  Fetches
 * are used to interactively retrieve an object.
 */
abstract class Fetch implements NoShip
{
	/**
	 * Gets the chosen object.
	 */
	abstract Object getObject();

	/**
	 * Gets all objects that this <code>Fetch</code> can choose from.
	 */
	abstract ResultVector getAll();
}
