package threading

import dispatch.PhotoRepositoryImpl
import dispatch.TaskDispatcher

abstract class ScheduledTaskBase : TaskDispatcher(), PhotoRepositoryImpl
