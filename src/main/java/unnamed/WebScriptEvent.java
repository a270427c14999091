package unnamed;

/** A script for the open web page to run. */
public class WebScriptEvent {
    private final String script;

    public WebScriptEvent(String script) {
        this.script = script;
    }

    public String getScript() {
        return script;
    }
}
