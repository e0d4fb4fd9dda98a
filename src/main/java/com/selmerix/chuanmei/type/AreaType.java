/*
 * District entry with an id and a name; toString returns only the name.
 */
package com.selmerix.chuanmei.type;

/**
 * 区县
 * 
 * 
 */
public class AreaType {
	public int id;
	public String name;

	@Override
	public String toString() {
		return this.name.toString();
	}
}
