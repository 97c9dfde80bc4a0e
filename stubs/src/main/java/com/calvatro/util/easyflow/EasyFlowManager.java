// Replacement for the platform's flow engine: runs a named flow of Spring beans (IEasyFlow steps and IEasyDecision branches) defined by the setting easyflow.<NAME>.
package com.calvatro.util.easyflow;

import com.calvatro.architecture.caddy.StandInSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * A flow is a comma-separated list of bean names, run in order. A decision bean is written with its
 * branches: {@code decisionBean(1=stepA+stepB;2=stepC)}; the branch whose number the decision
 * answers runs in place of the decision, and no branch runs when none matches. Example:
 * {@code easyflow.PRICE_STOCK_FLOW=priceStockPrepareFlow,priceStockIsCombineDecision(1=priceStockProductPriceFlow;2=priceStockCombinePriceFlow)}
 */
public class EasyFlowManager<T> implements ApplicationContextAware {

    private ApplicationContext applicationContext;
    private final Map<String, String> definitions = new LinkedHashMap<>();

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /** Defines (or replaces) a flow in code; a setting easyflow.NAME still wins. */
    public void define(String flowName, String definition) {
        definitions.put(flowName, definition);
    }

    public void startFlow(String flowName, T context) {
        String definition = StandInSettings.get("easyflow." + flowName, definitions.get(flowName));
        if (definition == null) {
            throw new IllegalStateException("flow " + flowName + " is not defined (setting easyflow." + flowName + ")");
        }
        run(split(definition, ','), context);
    }

    @SuppressWarnings("unchecked")
    private void run(List<String> items, T context) {
        for (String item : items) {
            String step = item.trim();
            if (step.isEmpty()) {
                continue;
            }
            int open = step.indexOf('(');
            if (open < 0) {
                IEasyFlow<T> flow = (IEasyFlow<T>) applicationContext.getBean(step, IEasyFlow.class);
                if (flow.isRunnable(context)) {
                    flow.onFlow(context);
                }
                continue;
            }
            String name = step.substring(0, open).trim();
            String body = step.substring(open + 1, step.lastIndexOf(')'));
            Integer answer = ((IEasyDecision<T>) applicationContext.getBean(name, IEasyDecision.class)).decision(context);
            for (String branch : split(body, ';')) {
                int eq = branch.indexOf('=');
                if (eq > 0 && answer != null && branch.substring(0, eq).trim().equals(String.valueOf(answer))) {
                    run(split(branch.substring(eq + 1).replace('+', ','), ','), context);
                    break;
                }
            }
        }
    }

    /** Splits at the separator outside parentheses. */
    private static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        StringBuilder current = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            }
            if (c == separator && depth == 0) {
                parts.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        parts.add(current.toString());
        return parts;
    }
}
