package com.urw.proxyclient.model.remote;

/**
 * Stand-in for the proxy client library's bean of the same name (Gson).
 */
public class ConfigurationData {
}
