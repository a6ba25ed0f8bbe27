/*
 * Contract for reading the installation's Instance. Every default getter is an alias for
 * getInstance, so an implementation only has to provide getInstance and deleteInstance.
 */
package config;

import com.brarivia.brarivia.data.model.instance.Instance;

/**
 * This installation's instance; its id is the install id sent as "uuid"/"auid".
 */
public interface InstanceConfig {

    Instance getInstance();

    default Instance instance() {
        return getInstance();
    }

    default Instance getCurrentInstance() {
        return getInstance();
    }

    default Instance getCurrent() {
        return getInstance();
    }

    default Instance getConfig() {
        return getInstance();
    }

    default Instance getDevice() {
        return getInstance();
    }

    /** Drops the current instance; the given id is used from now on. */
    void deleteInstance(String instanceId);
}
