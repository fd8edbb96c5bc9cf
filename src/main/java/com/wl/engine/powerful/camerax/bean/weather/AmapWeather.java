package com.wl.engine.powerful.camerax.bean.weather;

import java.util.List;

/**
 * Current weather in the shape of Amap's live-weather reply; the app caches it per city code
 * (AppPrefs.saveWeatherInfo) with ts, the moment it was fetched, to reuse it for 30 minutes.
 */
public class AmapWeather {
    private String status;
    private String count;
    private String info;
    private String infocode;
    private List<Lives> lives;
    private long ts;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public List<Lives> getLives() {
        return lives;
    }

    public void setLives(List<Lives> lives) {
        this.lives = lives;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * The weather at one place: description, temperature, wind and humidity, and the time it was
     * observed.
     */
    public static class Lives {
        private String adcode;
        private String weather;
        private String temperature;
        private String temperatureFloat;
        private String winddirection;
        private String windpower;
        private String humidity;
        private String humidityFloat;
        private String reporttime;

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTemperatureFloat() {
            return temperatureFloat;
        }

        public void setTemperatureFloat(String temperatureFloat) {
            this.temperatureFloat = temperatureFloat;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public void setWinddirection(String winddirection) {
            this.winddirection = winddirection;
        }

        public String getWindpower() {
            return windpower;
        }

        public void setWindpower(String windpower) {
            this.windpower = windpower;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getHumidityFloat() {
            return humidityFloat;
        }

        public void setHumidityFloat(String humidityFloat) {
            this.humidityFloat = humidityFloat;
        }

        public String getReporttime() {
            return reporttime;
        }

        public void setReporttime(String reporttime) {
            this.reporttime = reporttime;
        }
    }
}
