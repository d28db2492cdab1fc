/*
 * Builds a storage path for an uploaded resource from a fixed prefix, the type's code, a folder
 * number from the current time modulo 255, that time plus a random two-digit tail, and the file's
 * extension.
 */
package com.solviza.gardencrop.util.oss;

import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 资源URL生成器
 */

public class ResURLGenerator {
    public static String genResURL(ResourceType type,String fileName){
        return "gardenCrop/" + type.getCode() + "/" + randomName() + getFileSuffix(fileName);
    }
    private static String randomName(){
        Random random = new Random();
        // nextDouble() times 90 truncates to 0..89, so rannum is always 10..99.
        int rannum = (int) (random.nextDouble() * (99 - 10 + 1)) + 10;//获取2位极差区间内的随机数

        long time = new Date().getTime();

        long folder = time % 255;
        return String.format(Locale.CHINESE, "%d/%d%d", folder, time, rannum);
    }

    private static String getFileSuffix(String fileName){
        String prefix = fileName.substring(fileName.lastIndexOf("."));//将本地文件路径的名称后缀提取出来
        return prefix;
    }
}
