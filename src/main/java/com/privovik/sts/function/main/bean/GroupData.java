/*
 * Holds a group's money figures and membership labels as a serializable value object. Four doubles
 * pair a target with a real amount for two categories, two more pair a month target with a used
 * amount, and five Strings name the group, its leader and its members. Accessors only store and
 * return fields, so no remaining budget is calculated here.
 */
package com.privovik.sts.function.main.bean;

import java.io.Serializable;

public class GroupData implements Serializable {

    /**
     * Targets and real amounts are separate doubles that default to 0.0, so any remainder is
     * worked out by the caller; for example, a target of 500.0 with 320.5 real leaves 179.5.
     */
    private double curEatTargetMoney;
    private double realEatMoney;
    private double curTravelTargetMoney;
    private double realTravelMoney;
    private String group_id;
    private double curMonthTargetMoney;
    private double useMoney;


    /**
     * isLeader is a String, not a boolean, so it holds whatever text callers store, and it
     * defaults to null.
     */
    private String isLeader;
    private String groupName;
    private String loginUserName;
    /**
     * All member names sit in one String rather than a list, so any separator between them is set
     * by whoever fills it.
     */
    private String teamMemberNames;
    private String groupLeader;

    public double getCurEatTargetMoney() {
        return curEatTargetMoney;
    }

    public void setCurEatTargetMoney(double curEatTargetMoney) {
        this.curEatTargetMoney = curEatTargetMoney;
    }

    public double getRealEatMoney() {
        return realEatMoney;
    }

    public void setRealEatMoney(double realEatMoney) {
        this.realEatMoney = realEatMoney;
    }

    public double getCurTravelTargetMoney() {
        return curTravelTargetMoney;
    }

    public void setCurTravelTargetMoney(double curTravelTargetMoney) {
        this.curTravelTargetMoney = curTravelTargetMoney;
    }

    public double getRealTravelMoney() {
        return realTravelMoney;
    }

    public void setRealTravelMoney(double realTravelMoney) {
        this.realTravelMoney = realTravelMoney;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public double getCurMonthTargetMoney() {
        return curMonthTargetMoney;
    }

    public void setCurMonthTargetMoney(double curMonthTargetMoney) {
        this.curMonthTargetMoney = curMonthTargetMoney;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public String getTeamMemberNames() {
        return teamMemberNames;
    }

    public void setTeamMemberNames(String teamMemberNames) {
        this.teamMemberNames = teamMemberNames;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public void setGroupLeader(String groupLeader) {
        this.groupLeader = groupLeader;
    }
}
