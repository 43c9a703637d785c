package com.telravia.mobile.domain;

/**
 * Marker interface with no members; implementers only gain the type.
 */
public interface IChats$FrozenChatsListFragment {}
