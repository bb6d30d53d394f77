/* Stand-in for MaterialShowcaseView's ShowcaseConfig (uk.co.deanwild:materialshowcaseview). */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
