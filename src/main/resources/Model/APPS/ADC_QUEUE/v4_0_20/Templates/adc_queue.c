/* ADC_QUEUE: applies a handle to the VADC queue request source. */
#include "adc_queue.h"

void ADC_QUEUE_Init(const ADC_QUEUE_t *const handle, VADC_G_TypeDef *const group, const IRQn_Type irq)
{
  /* Input class 0 holds the sample time and conversion mode of the queue's channels. */
  group->ICLASS[0] = ((uint32_t)handle->stc << VADC_G_ICLASS_STCS_Pos) |
                     ((uint32_t)handle->conv_mode << VADC_G_ICLASS_CMS_Pos);

  /* The trigger edge, written together with its write control bit. */
  group->QCTRL0 = ((uint32_t)handle->trigger_edge << VADC_G_QCTRL0_XTMODE_Pos) | VADC_G_QCTRL0_XTWC_Msk;

  /* Conversions start from the queue, and wait for the trigger when an edge is selected. */
  group->QMR0 = (1UL << VADC_G_QMR0_ENGT_Pos) |
                ((handle->trigger_edge != ADC_QUEUE_TRIGGER_EDGE_NONE) ? VADC_G_QMR0_ENTR_Msk : 0UL);

  if (handle->int_enable)
  {
    NVIC_SetPriority(irq, NVIC_EncodePriority(NVIC_GetPriorityGrouping(), handle->priority, handle->sub_priority));
    NVIC_EnableIRQ(irq);
  }
}
