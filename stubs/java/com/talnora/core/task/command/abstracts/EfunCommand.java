// Stand-in for the publisher's task command type.
package com.talnora.core.task.command.abstracts;

public abstract class EfunCommand {
}
