/*
 * Declares an annotation type with no elements and default retention.
 */
package com.allera.takeabreak;

public @interface BillingResponse {
}
