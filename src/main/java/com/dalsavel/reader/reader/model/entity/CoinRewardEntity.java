/*
 * Carries a coin-reward result that is read only through getters: ids, coin amounts, the required
 * reading duration, task and reward types, an animation flag, and a VIP title and multiplier.
 */
package com.dalsavel.reader.reader.model.entity;

public class CoinRewardEntity {

    /**
     * Every field is a String, including counts and multipliers, so any arithmetic needs parsing
     * first and has to allow for null.
     */
    String id;
    String other_coin;
    String task_read_duration;
    String task_type;
    String timing_coin;
    String type;
    String open_animation;
    String vip_title;
    String vip_multiple;

    public String getId() {
        return id;
    }

    public String getOther_coin() {
        return other_coin;
    }

    public String getTask_read_duration() {
        return task_read_duration;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTiming_coin() {
        return timing_coin;
    }

    public String getType() {
        return type;
    }

    public String getOpen_animation() {
        return open_animation;
    }

    public String getVip_title() {
        return vip_title;
    }

    public String getVip_multiple() {
        return vip_multiple;
    }

}
