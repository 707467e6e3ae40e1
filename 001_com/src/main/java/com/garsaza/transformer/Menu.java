package com.garsaza.transformer;

/**
This is an abstract class that allows for some type of Menu control to be implemented.
*/
public abstract class Menu implements NoShip
{

/**
Constructor.
*/
protected Menu()
{
}

/**
Displays the menu and handles the user's choices.
*/
public abstract void control();

}
