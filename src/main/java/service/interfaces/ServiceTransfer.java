/*
 * Keeps one process-wide registry that maps service keys to implementation class names and builds
 * each implementation by reflection on first use. A class name must be registered with
 * setImplClassName before the matching getter runs. Each getter keeps its instance in its own
 * field, while getImplClass caches instances by key in a map it creates lazily. Creation uses the
 * no-argument constructor; on failure the error is printed and null is returned, so a later call
 * tries again.
 */
package service.interfaces;

import java.util.HashMap;
import java.util.Map;

public final class ServiceTransfer {
	
	public Map<String, String> implsClassNameMap;
	public Map<String, Object> implsClassMap;

	public static final String SERVICE_IMPL_PASSPORT = "passport";
	public static final String SERVICE_IMPL_BASEAPI = "baseApi";
	public static final String SERVICE_IMPL_CTJ = "ctj";
	public static final String SERVICE_IMPL_XPAGE = "xPage";

	public IPassport passport;
	public IBaseApi baseApi;
	public ICtj ctj;
	public IConfig config;

	public static class ServiceTransferLoader {
		/**
		 * The holder class delays building the singleton until $() first touches it.
		 */
		public static final ServiceTransfer INSTANCE = new ServiceTransfer();

		private ServiceTransferLoader() {
		}
	}

	public static ServiceTransfer $() {
		return ServiceTransferLoader.INSTANCE;
	}

	private ServiceTransfer() {
		implsClassNameMap = new HashMap<String, String>();
	}

	public void setImplClassName(String key, String implClassName) {
		implsClassNameMap.put(key, implClassName);
	}

	private <T> T instaneImpl(T serviceImplImpl, String key) {
		if (serviceImplImpl == null) {
			String clsName = implsClassNameMap.get(key);
			try {
				serviceImplImpl = (T) Class.forName(clsName).newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return serviceImplImpl;
	}

	public IPassport getPassport() {
		passport = instaneImpl(passport, SERVICE_IMPL_PASSPORT);
		return passport;
	}

	public IBaseApi getBaseApi() {
		baseApi = instaneImpl(baseApi, SERVICE_IMPL_BASEAPI);
		return baseApi;
	}

	public ICtj getCtj() {
		ctj = instaneImpl(ctj, SERVICE_IMPL_CTJ);
		return ctj;
	}

	public IConfig getXpageConfig() {
		config = instaneImpl(config, SERVICE_IMPL_XPAGE);
		return config;
	}

	public <T> T getImplClass(String key) {
		if (implsClassMap == null) {
			implsClassMap = new HashMap<String, Object>();
		}
		T t = (T) implsClassMap.get(key);
		if (t == null) {
			t = instaneImpl(t, key);
			// A null result is stored too, but the null check above then retries creation on the
			// next call.
			implsClassMap.put(key, t);
		}
		return t;
	}
}
