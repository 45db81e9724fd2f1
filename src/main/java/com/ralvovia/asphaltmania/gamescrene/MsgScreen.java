/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvovia.asphaltmania.gamescrene;

public class MsgScreen {
}
