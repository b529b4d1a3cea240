/*
 * Empty class, with no fields or methods.
 */
package com.selmero.reader.mine.model;

public class MineData {
}
