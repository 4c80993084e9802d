package com.pritalia.datas.bean;

/**
 * Gson bean, stored in the preferences as JSON.
 */
public class CenterInfo {
}
