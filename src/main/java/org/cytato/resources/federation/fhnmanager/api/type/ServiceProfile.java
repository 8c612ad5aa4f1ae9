/*
 * An empty public class with no members beyond those inherited from Object.
 */
package org.cytato.resources.federation.fhnmanager.api.type;

public class ServiceProfile
{
}
