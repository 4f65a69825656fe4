/*
 * Gathers one month's KPI figures in three parallel blocks of eight fields each, for points, shops
 * and sales. Each block has a target, a month total, a weight, current and previous-month figures
 * for person and team, and a text result. The point and shop blocks hold int counts, while the
 * sale block holds doubles. Every accessor only stores or returns its field, so no total, ratio or
 * result is computed here.
 */
package com.privovik.sts.function.main.bean;

import java.io.Serializable;

public class CurrentMonthData implements Serializable {
    /**
     * No relation between curMonthPoint, curPersonPoint, curTeamPoint and curTargetPoint is
     * enforced here; each is set on its own and defaults to 0.
     */
    private int curTargetPoint;//当月目标
    private int curMonthPoint;//当月完成集采点数
    /**
     * The weight is a double with no range check, and this class does not fix whether it is a
     * fraction such as 0.3 or a whole number such as 30.
     */
    private double pointPercentage;//当月所占权重
    private int curPersonPoint;//个人完成
    private int curTeamPoint;//团队完成
    private int lastPersonPoint;//上月个人完成
    private int lastTeamPoint;//上月团队完成
    /**
     * The result is a String, not a number, so it can carry any text and defaults to null; it is
     * not derived from the fields above.
     */
    private String resultPoint;//集中点(KPI)


    /**
     * Mirrors the point block field for field, with the same int types and zero defaults.
     */
    private int curTargetShop;//当月线上目标
    private int curMonthShop;//当月线上门店数完成
    private double shopPercentage;//当月线上门店所占权重
    private int curPersonShop;//个人完成
    private int curTeamShop;//团队完成
    private int lastPersonShop;//上月个人完成
    private int lastTeamShop;//上月团队完成
    /**
     * Like resultPoint, this is a free String that defaults to null.
     */
    private String resultShop;//自营&门店(KPI)


    /**
     * The sale block switches to doubles, so its amounts can hold fractions and are subject to
     * binary floating-point rounding; for example, storing 0.1 + 0.2 here reads back as
     * 0.30000000000000004.
     */
    private double curTargetSale;//当月线上销售目标
    private double curMonthSale;//当月线上销售完成
    private double salePercentage;//销售权重
    /**
     * These four sale fields have no comment of their own, but they follow the same current and
     * previous-month, person and team layout as the other two blocks.
     */
    private double curPersonSale;
    private double curTeamSale;
    private double lastPersonSale;
    private double lastTeamSale;
    private String resultSale;//销售总量(KPI)

    public int getCurTargetPoint() {
        return curTargetPoint;
    }

    public void setCurTargetPoint(int curTargetPoint) {
        this.curTargetPoint = curTargetPoint;
    }

    public int getCurMonthPoint() {
        return curMonthPoint;
    }

    public void setCurMonthPoint(int curMonthPoint) {
        this.curMonthPoint = curMonthPoint;
    }

    public double getPointPercentage() {
        return pointPercentage;
    }

    public void setPointPercentage(double pointPercentage) {
        this.pointPercentage = pointPercentage;
    }

    public int getCurPersonPoint() {
        return curPersonPoint;
    }

    public void setCurPersonPoint(int curPersonPoint) {
        this.curPersonPoint = curPersonPoint;
    }

    public int getCurTeamPoint() {
        return curTeamPoint;
    }

    public void setCurTeamPoint(int curTeamPoint) {
        this.curTeamPoint = curTeamPoint;
    }

    public int getLastPersonPoint() {
        return lastPersonPoint;
    }

    public void setLastPersonPoint(int lastPersonPoint) {
        this.lastPersonPoint = lastPersonPoint;
    }

    public int getLastTeamPoint() {
        return lastTeamPoint;
    }

    public void setLastTeamPoint(int lastTeamPoint) {
        this.lastTeamPoint = lastTeamPoint;
    }

    public String getResultPoint() {
        return resultPoint;
    }

    /**
     * Stores the given String as is, including null or empty, with no parsing.
     */
    public void setResultPoint(String resultPoint) {
        this.resultPoint = resultPoint;
    }

    public int getCurTargetShop() {
        return curTargetShop;
    }

    public void setCurTargetShop(int curTargetShop) {
        this.curTargetShop = curTargetShop;
    }

    public int getCurMonthShop() {
        return curMonthShop;
    }

    public void setCurMonthShop(int curMonthShop) {
        this.curMonthShop = curMonthShop;
    }

    public double getShopPercentage() {
        return shopPercentage;
    }

    public void setShopPercentage(double shopPercentage) {
        this.shopPercentage = shopPercentage;
    }

    public int getCurPersonShop() {
        return curPersonShop;
    }

    public void setCurPersonShop(int curPersonShop) {
        this.curPersonShop = curPersonShop;
    }

    public int getCurTeamShop() {
        return curTeamShop;
    }

    public void setCurTeamShop(int curTeamShop) {
        this.curTeamShop = curTeamShop;
    }

    public int getLastPersonShop() {
        return lastPersonShop;
    }

    public void setLastPersonShop(int lastPersonShop) {
        this.lastPersonShop = lastPersonShop;
    }

    public int getLastTeamShop() {
        return lastTeamShop;
    }

    public void setLastTeamShop(int lastTeamShop) {
        this.lastTeamShop = lastTeamShop;
    }

    public String getResultShop() {
        return resultShop;
    }

    public void setResultShop(String resultShop) {
        this.resultShop = resultShop;
    }

    public double getCurTargetSale() {
        return curTargetSale;
    }

    public void setCurTargetSale(double curTargetSale) {
        this.curTargetSale = curTargetSale;
    }

    public double getCurMonthSale() {
        return curMonthSale;
    }

    public void setCurMonthSale(double curMonthSale) {
        this.curMonthSale = curMonthSale;
    }

    public double getSalePercentage() {
        return salePercentage;
    }

    public void setSalePercentage(double salePercentage) {
        this.salePercentage = salePercentage;
    }

    public double getCurPersonSale() {
        return curPersonSale;
    }

    public void setCurPersonSale(double curPersonSale) {
        this.curPersonSale = curPersonSale;
    }

    public double getCurTeamSale() {
        return curTeamSale;
    }

    public void setCurTeamSale(double curTeamSale) {
        this.curTeamSale = curTeamSale;
    }

    public double getLastPersonSale() {
        return lastPersonSale;
    }

    public void setLastPersonSale(double lastPersonSale) {
        this.lastPersonSale = lastPersonSale;
    }

    public double getLastTeamSale() {
        return lastTeamSale;
    }

    public void setLastTeamSale(double lastTeamSale) {
        this.lastTeamSale = lastTeamSale;
    }

    public String getResultSale() {
        return resultSale;
    }

    public void setResultSale(String resultSale) {
        this.resultSale = resultSale;
    }
}
