/*
 * Declares the operations a federation backend must supply: lookups of VM providers, service
 * profiles and resource templates, plus creating, starting, stopping, deleting and fetching nodes,
 * returning sets of API types or single objects.
 */
package org.cytato.resources.federation.fhnmanager.impl;

import cz.cesnet.cloud.occi.api.exception.CommunicationException;

import java.util.Set;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.cytato.resources.federation.fhnmanager.api.type.Node;
import org.cytato.resources.federation.fhnmanager.api.type.ResourceTemplate;
import org.cytato.resources.federation.fhnmanager.api.type.ServiceProfile;
import org.cytato.resources.federation.fhnmanager.api.type.VMProvider;
import org.cytato.vomanagement.occi.datamodel.cloud.VM;
import org.cytato.vomanagement.occi.exceptions.UnsupportedCredentialsTypeException;

public interface FHNManagerBackend {
	
	public Set<VMProvider> findVMProviders(String custom,String country);
	public VMProvider getVMProvider(String id);
	/**
	 * Only this profile lookup declares a checked Exception, so callers must catch or propagate
	 * it, unlike getAllServiceProfiles.
	 */
	public Set<ServiceProfile> allServiceProfiles() throws Exception;
	public Set<ResourceTemplate> findResourceTemplate(String cpu, String memory);
	public ResourceTemplate getRsourceTemplate(String id);
	
	public Set<String> ListNodes(String vmPid);
	public Set<Node> findNodes(String type, String category);
	public Node getNode(String contextCategory, String nodeId);
	/**
	 * Takes OCCI attributes as a multi-valued map and returns a JAX-RS Response rather than a
	 * model object; callers must handle the declared credential-type and communication exceptions.
	 */
	public Response createNode(MultivaluedMap<String,String> occiProperties) throws UnsupportedCredentialsTypeException, CommunicationException;
	/**
	 * Start, stop and delete return nothing, so failures can only surface as unchecked exceptions.
	 */
	public void startNode(String nodeId, String category);
	public void stopNode(String nodeId, String category);
	public void deleteNode(String nodeId, String category);
	public VM getNodeById(String context,String nodeId);
	public Set<VMProvider> getVMProviderFiltered(String cpu, String memory);
	public VMProvider getVMProviderById(String id);
	public Set<ServiceProfile> getAllServiceProfiles();
	public Set<ResourceTemplate> getResourceTemplateFiltered(String country, String type);
	public ResourceTemplate getResourceTemplateById(String id);
	public Set<String> getNodeFiltered(String requestPid,String nodeId);
	public Node createNodeFiltered(String phase, String nodeName, String nodeClass);
	public void destroyVM(String vmPid, String token);
}
