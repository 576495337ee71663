// Stand-in for AgentWeb's AgentWeb (not served): the app only passes it to constructors of its script bridges and calls nothing on it.
package com.just.agentweb.core;

public class AgentWeb {
}
