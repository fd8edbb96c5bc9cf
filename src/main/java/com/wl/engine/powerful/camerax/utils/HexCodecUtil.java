package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.BaseApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class HexCodecUtil {

    public static byte[] hexToBytes(String strTemp) {
        byte[] b = new byte[strTemp.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(strTemp.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    /**
     * Hex-decodes the input, runs it through the reflectively loaded transform set up with pass
     * (mode 2) and returns the result as text; returns "" on any failure.
     */
    public static String restoreFromHex(String arr, String pass) {
        String result = "";

        try {
            byte[] input = hexToBytes(arr);
            ClassLoader loader = BaseApp.getApplication().getApplicationContext().getClassLoader();

            Class<?> engineClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLkNpcGhlcg=="));

            Method engineFactoryMethod = engineClass.getDeclaredMethod(Base64Util.decode("Z2V0SW5zdGFuY2U="), String.class);
            Object engine = engineFactoryMethod.invoke(null, Base64Util.decode("REVTL0NCQy9QS0NTNVBhZGRpbmc="));

            Class<?> specClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLnNwZWMuREVTS2V5U3BlYw=="));
            Constructor specConstructor = specClass.getConstructor(byte[].class);
            Object spec = specConstructor.newInstance(pass.getBytes("UTF-8"));

            Class<?> generatorClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLlNlY3JldEtleUZhY3Rvcnk="));
            Method generatorFactoryMethod = generatorClass.getDeclaredMethod(Base64Util.decode("Z2V0SW5zdGFuY2U="), String.class);
            Object generator = generatorFactoryMethod.invoke(null, Base64Util.decode("REVT"));

            Class<?> specParamClass = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5zcGVjLktleVNwZWM="));
            Method generateMethod = generatorClass.getDeclaredMethod(Base64Util.decode("Z2VuZXJhdGVTZWNyZXQ="), specParamClass);
            Object generated = generateMethod.invoke(generator, spec);

            Class<?> paramsClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLnNwZWMuSXZQYXJhbWV0ZXJTcGVj"));
            Constructor paramsConstructor = paramsClass.getConstructor(byte[].class);
            Object params = paramsConstructor.newInstance(pass.getBytes("UTF-8"));

            Class<?> generatedType = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5LZXk="));
            Class<?> paramsType = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5zcGVjLkFsZ29yaXRobVBhcmFtZXRlclNwZWM="));
            Method setupMethod = engineClass.getDeclaredMethod(Base64Util.decode("aW5pdA=="), int.class, generatedType, paramsType);
            setupMethod.invoke(engine, 2, generated, params);

            Method runMethod = engineClass.getDeclaredMethod(Base64Util.decode("ZG9GaW5hbA=="), byte[].class);
            byte[] output = (byte[]) runMethod.invoke(engine, input);
            result = new String(output);

        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Runs the UTF-8 bytes of the input through the reflectively loaded transform set up with pass
     * (mode 1); returns null on any failure.
     */
    public static byte[] convertToBytes(String arr, String pass) {

        try {
            ClassLoader loader = BaseApp.getApplication().getApplicationContext().getClassLoader();
            Class<?> engineClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLkNpcGhlcg=="));
            Method engineFactoryMethod = engineClass.getDeclaredMethod(Base64Util.decode("Z2V0SW5zdGFuY2U="), String.class);
            Object engine = engineFactoryMethod.invoke(null, Base64Util.decode("REVTL0NCQy9QS0NTNVBhZGRpbmc="));

            Class<?> specClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLnNwZWMuREVTS2V5U3BlYw=="));
            Constructor specConstructor = specClass.getConstructor(byte[].class);
            Object spec = specConstructor.newInstance(pass.getBytes("UTF-8"));

            Class<?> generatorClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLlNlY3JldEtleUZhY3Rvcnk="));
            Method generatorFactoryMethod = generatorClass.getDeclaredMethod(Base64Util.decode("Z2V0SW5zdGFuY2U="), String.class);
            Object generator = generatorFactoryMethod.invoke(null, Base64Util.decode("REVT"));

            Class<?> specParamClass = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5zcGVjLktleVNwZWM="));
            Method generateMethod = generatorClass.getDeclaredMethod(Base64Util.decode("Z2VuZXJhdGVTZWNyZXQ="), specParamClass);
            Object generated = generateMethod.invoke(generator, spec);

            Class<?> paramsClass = loader.loadClass(Base64Util.decode("amF2YXguY3J5cHRvLnNwZWMuSXZQYXJhbWV0ZXJTcGVj"));
            Constructor paramsConstructor = paramsClass.getConstructor(byte[].class);
            Object params = paramsConstructor.newInstance(pass.getBytes("UTF-8"));

            Class<?> generatedType = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5LZXk="));
            Class<?> paramsType = loader.loadClass(Base64Util.decode("amF2YS5zZWN1cml0eS5zcGVjLkFsZ29yaXRobVBhcmFtZXRlclNwZWM="));
            Method setupMethod = engineClass.getDeclaredMethod(Base64Util.decode("aW5pdA=="), int.class, generatedType, paramsType);
            setupMethod.invoke(engine, 1, generated, params);

            Method runMethod = engineClass.getDeclaredMethod(Base64Util.decode("ZG9GaW5hbA=="), byte[].class);
            byte[] output = (byte[]) runMethod.invoke(engine, arr.getBytes("UTF-8"));

            return output;
        } catch (Throwable e) {
        }


        return null;
    }

    /**
     * @return 字节数组转换为十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

}
