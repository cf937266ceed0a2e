/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.selletec.greenhouse.module.eventbean;

public class ConnectEvent {
}
