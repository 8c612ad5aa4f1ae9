/*
 * A checked exception type that declares no members, so only its default constructor exists.
 */
package org.cytato.vomanagement.occi.exceptions;

public class UnsupportedCredentialsTypeException extends Exception
{
}
