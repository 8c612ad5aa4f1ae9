/*
 * An empty public class with no fields, methods or constructors declared.
 */
package org.cytato.vomanagement.occi.datamodel.cloud;

public class VM
{
}
