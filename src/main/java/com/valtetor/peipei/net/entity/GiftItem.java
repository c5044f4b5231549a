package com.valtetor.peipei.net.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A gift with its resources (its pictures), as GiftImageCache records them.
 */
public class GiftItem {

	public List<GiftResource> resources = new ArrayList<GiftResource>();

	/**
	 * Throws IndexOutOfBoundsException outside 0 to size - 1. The list starts empty, never null.
	 */
	public GiftResource getResource(int index) {
		return resources.get(index);
	}
}
