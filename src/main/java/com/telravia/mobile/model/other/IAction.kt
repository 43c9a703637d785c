package com.telravia.mobile.model.other

/**
 * An action on an entity that the server allows or denies (OrderAction, CustomerAction, ...).
 */
interface IAction
