/*
 * Two functions over a SessionStore, chosen by kind. Kind 0 turns a StartupSessionRecord into a
 * JSON object string. Any other kind marks the events with a given envelope id as sent in every
 * stored session, then returns Unit.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionJsonFunction implements java.util.function.Function {
   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0: {
            return this.invoke((StartupSessionRecord) obj);
         }
         default: {
            this.invoke((String) obj);
            return Unit.INSTANCE;
         }
      }
   }

   public final int kind;
   public final SessionStore state;

   public final String invoke(StartupSessionRecord event) {
      // Each event is rendered by a ValueConverter over the store, and the results are joined with
      // commas inside the events array.
      String arrayString = CollectionUtils.joinToString(event.events, ",", null, null, new ValueConverter(this.state), 30);
      ArrayList parts = ArrayHelper.asMutableList(
              new String[]{
                      "\"session_id\":".concat(SessionStore.quoteJson(event.sessionId)),
                      "\"session_terminal\":" + event.terminal,
                      StringFormat.keyValue("\"started_client_ts\":", event.startedClientTs),
                      StringFormat.keyValue("\"updated_at\":", event.updatedAt),
                      StringConcatKt.concat("\"events\":[", arrayString, "]"),
              }
      );
      // startup_path goes in at index 1, just after session_id, while the last stage and step ids
      // are appended after events. With all of them present, the keys run session_id,
      // startup_path, session_terminal, started_client_ts, updated_at, events, last_stage_id,
      // last_step_id.
      if (event.startupPath != null) {
         parts.add(1, "\"startup_path\":".concat(SessionStore.quoteJson(event.startupPath)));
      }

      if (event.lastStageId != null) {
         parts.add("\"last_stage_id\":".concat(SessionStore.quoteJson(event.lastStageId)));
      }

      if (event.lastStepId != null) {
         parts.add("\"last_step_id\":".concat(SessionStore.quoteJson(event.lastStepId)));
      }

      return StringConcatKt.concat("{", CollectionUtils.joinToString(parts, ",", null, null, null, 62), "}");
   }

   public final void invoke(String sessionId) {
      // An empty session id changes nothing. The store is read and rewritten under its lock, as the
      // recorder's writes to it are, so that neither loses the other's change.
      if (sessionId.length() != 0) synchronized (this.state) {
         ArrayList sessions = (ArrayList) this.state.store;
         int size = sessions.size();
         int index = 0;

         while (index < size) {
            StartupSessionRecord session = (StartupSessionRecord) sessions.get(index);
            index++;
            boolean changed = false;
            // Every session's event list is rebuilt and replaced, but only a session with a
            // matching event is saved.
            ArrayList updatedEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(session.events, 10));

            for (EventEnvelope ev : (Iterable<EventEnvelope>) session.events) {
               EventEnvelope copy;
               if (Intrinsics.areEqual(ev.envelopeEventId, sessionId)) {
                  // Each matching event is replaced by a masked copy stamped with the store's
                  // clock, so every event carrying the id, in any session, is marked.
                  copy = EventEnvelope.copyMasked(ev, ((Number) ((Clock) this.state.pending).now()).longValue(), 1533, "sent");

                  changed = true;
               } else {
                  copy = ev;
               }

               updatedEvents.add(copy);
            }

            session.events = new ArrayList<>(updatedEvents);
            if (changed) {
               this.state.saveSession(session);
            }
         }
      }
   }

   public SessionJsonFunction(SessionStore state, int kind) {
      this.kind = kind;
      this.state = state;
   }
}
