// Stand-in for Brigadier's CommandDispatcher: walks the registered tree token by token to run a command or to
// suggest the next token.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            node = step(node, reader, arguments, source);
            if (reader.canRead()) reader.skip();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * Moves to the first child that the source may use and that reads the token at the cursor, which must end at a
     * space or the input's end.
     */
    private ArgumentBuilder<S, ?> step(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> arguments,
            S source) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!child.getRequirement().test(source)) continue;
            try {
                child.parse(reader, arguments);
                if (!reader.canRead() || reader.peek() == ' ') return child;
                error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                error = e;
            }
            reader.setCursor(start);
        }
        throw error;
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        while (true) {
            int start = reader.getCursor();
            try {
                ArgumentBuilder<S, ?> next = step(node, reader, arguments, source);
                if (reader.canRead()) {
                    reader.skip();
                    node = next;
                    continue;
                }
            } catch (CommandSyntaxException e) {
                // The last token is not complete: the children below offer what may go there.
            }
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (!child.getRequirement().test(source)) continue;
                try {
                    child.suggest(new CommandContext<>(source, arguments), builder);
                } catch (CommandSyntaxException e) {
                    // A provider that fails offers nothing.
                }
            }
            return builder.buildFuture();
        }
    }
}
