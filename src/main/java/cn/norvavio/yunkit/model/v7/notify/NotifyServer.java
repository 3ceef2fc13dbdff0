/*
 * Holds the notify server addresses and service entries from a JSON reply. Two helpers reduce them
 * to what a caller needs: the first server address and an int array of service ids. ServicesDTO is
 * the type of each element in the services list.
 */
package cn.norvavio.yunkit.model.v7.notify;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotifyServer extends YunData {

    /**
     * Returns an empty string instead of null when servers is null or empty, and otherwise only
     * the first address; for ["a", "b"] it gives "a".
     */
    public String getServer() {
        if (servers == null || servers.isEmpty()) {
            return "";
        }
        return servers.get(0);
    }
    /**
     * Copies each service_id into an int array in list order and returns a zero-length array when
     * services is null or empty. An entry whose serviceId is null throws NullPointerException on
     * unboxing.
     */
    public int[] getServicesID() {
        if (services == null || services.isEmpty()) {
            return new int[0];
        }

        int[] ret = new int[services.size()];

        for (int i = 0; i < services.size(); ++i) {
            ret[i] = services.get(i).serviceId;
        }

        return ret;
    }

    @SerializedName("servers")
    private List<String> servers;
    @SerializedName("services")
    private List<ServicesDTO> services;

    public List<String> getServers() {
        return servers;
    }

    public List<ServicesDTO> getServices() {
        return services;
    }

    public void setServers(List<String> servers) {
        this.servers = servers;
    }

    public void setServices(List<ServicesDTO> services) {
        this.services = services;
    }

    public static class ServicesDTO extends YunData {

        @SerializedName("service_id")
        private Integer serviceId;
        @SerializedName("name")
        private String name;

        public Integer getServiceId() {
            return serviceId;
        }

        public void setServiceId(Integer serviceId) {
            this.serviceId = serviceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "{" +
                    "serviceId=" + serviceId +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "{" +
                "servers=" + servers +
                ", services=" + services +
                '}';
    }
}
