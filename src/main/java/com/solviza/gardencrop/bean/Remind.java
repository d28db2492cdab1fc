/*
 * Groups three reminder lists that arrive together: farming activities to check, farming
 * activities to remind about, and per-farm service reminders. The first two share the
 * FarmingRemind element type. Getters return the stored lists directly and setters replace them,
 * so any list is null until set.
 */
package com.solviza.gardencrop.bean;

import java.util.List;

public class Remind{

    /**
     * farmingCheck : [{"activityName":"施基肥-2019-4-22","activityStartTime":"2019-04-22","farmingId":223,"activityId":null,"planId":223,"activityEndTime":"2019-04-24"}]
     * farmingRemind : [{"activityName":"施基肥-2019-4-22","activityStartTime":"2019-04-22","farmingId":223,"activityId":null,"planId":223,"activityEndTime":"2019-04-24"}]
     * serviceRemind : [{"farmId":35,"farmImg":"...","farmName":"...","serviceContent":["..."]}]
     */

    private List<FarmingRemind> farmingCheck;
    private List<FarmingRemind> farmingRemind;
    private List<ServiceRemind> serviceRemind;

    public List<FarmingRemind> getFarmingCheck() {
        return farmingCheck;
    }

    public void setFarmingCheck(List<FarmingRemind> farmingCheck) {
        this.farmingCheck = farmingCheck;
    }

    public List<FarmingRemind> getFarmingRemind() {
        return farmingRemind;
    }

    public void setFarmingRemind(List<FarmingRemind> farmingRemind) {
        this.farmingRemind = farmingRemind;
    }

    public List<ServiceRemind> getServiceRemind() {
        return serviceRemind;
    }

    public void setServiceRemind(List<ServiceRemind> serviceRemind) {
        this.serviceRemind = serviceRemind;
    }

    @Override
    public String toString() {
        // Prints farmingRemind before farmingCheck, the reverse of the field order.
        return "Remind{" +
                "farmingRemind=" + farmingRemind +
                ", farmingCheck=" + farmingCheck +
                ", serviceRemind=" + serviceRemind +
                '}';
    }
}
