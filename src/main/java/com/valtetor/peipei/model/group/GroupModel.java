package com.valtetor.peipei.model.group;

/**
 * The harem groups' model. GiftManager takes its class as the lock of its singleton; the harem
 * screens' members come with their area.
 */
public class GroupModel {
}
