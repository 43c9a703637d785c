package com.telravia.mobile.domain.repository;

/**
 * Declares no methods here, so it acts purely as a type.
 */
public interface PaymentsRepository {
}
