/*
 * Logs one line for client networking and registers no payloads or receivers.
 */
package net.dordevex.resource_minions.networking;

import net.dordevex.resource_minions.ResourceMinions;

public class ModNetworkingClient {

    public static void register(){
        ResourceMinions.LOGGER.info("Registering Client Mod Networking for resource_minions");
    }
}
