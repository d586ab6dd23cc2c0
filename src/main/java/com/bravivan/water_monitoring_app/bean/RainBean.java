/*
 * Plain non-serializable holder of a name and two rain values, rain and rainAmount, all kept as
 * text. It is a different class from the nested SiteDetailsBean.RainBean, which has no rain field.
 */
package com.bravivan.water_monitoring_app.bean;

public class RainBean {

    private String name;
    private String rain;
    private String rainAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRainAmount() {
        return rainAmount;
    }

    public void setRainAmount(String rainAmount) {
        this.rainAmount = rainAmount;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }
}
